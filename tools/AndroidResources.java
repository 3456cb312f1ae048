import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources) with the JDK's single-file
 * source launcher. Does what the Android Gradle plugin would do for a plain javac/Robolectric
 * build:
 *
 * <ol>
 *   <li>unzips every AAR, copies the classes of its classes.jar (and libs/*.jar) into the main
 *       output directory, so javac and Surefire see them;
 *   <li>copies each AAR's res/ folder, rewritten so that Debian's aapt (aapt1, linked against the
 *       API 29 framework-res.apk) accepts it;
 *   <li>runs {@code aapt package}: app res first, then the library res folders as overlays; writes
 *       R.java for the app package and for every package whose R class the library bytecode
 *       names (--extra-packages), and the resources .ap_ that Robolectric loads;
 *   <li>adds to the generated R classes the styleable index fields whose android: attribute was
 *       dropped because the API 29 framework does not know it (android:lStar).
 * </ol>
 *
 * Options: --aars DIR --work DIR --classes DIR --gen DIR --apk FILE --manifest FILE --res DIR
 * [--assets DIR] [--test-aars DIR --test-classes DIR] [--framework APK] [--aapt EXE] [--max-api N]
 * [--extra-packages P1:P2:...] (more packages whose R class the app's own sources import)
 */
public class AndroidResources {

  /**
   * Options come in "--name value" pairs, and a later repeat of a name wins. A last argument with
   * no value after it is ignored.
   */
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) {
      if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad option " + args[i]);
      o.put(args[i].substring(2), args[i + 1]);
    }
    new AndroidResources(o).run();
  }

  private final Path aars, work, classes, gen, apk, manifest, appRes, assets, testAars, testClasses;
  private final String framework, aapt, extraPackages;
  private final int maxApi;

  AndroidResources(Map<String, String> o) {
    aars = Path.of(req(o, "aars"));
    work = Path.of(req(o, "work"));
    classes = Path.of(req(o, "classes"));
    gen = Path.of(req(o, "gen"));
    apk = Path.of(req(o, "apk"));
    manifest = Path.of(req(o, "manifest"));
    appRes = Path.of(req(o, "res"));
    assets = o.containsKey("assets") ? Path.of(o.get("assets")) : null;
    testAars = o.containsKey("test-aars") ? Path.of(o.get("test-aars")) : null;
    testClasses = o.containsKey("test-classes") ? Path.of(o.get("test-classes")) : null;
    framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    aapt = o.getOrDefault("aapt", "aapt");
    maxApi = Integer.parseInt(o.getOrDefault("max-api", "29"));
    extraPackages = o.getOrDefault("extra-packages", "");
  }

  private static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  void run() throws Exception {
    // Skip the whole step when nothing it reads has changed, so that R.java keeps its timestamp
    // and the compiler does not rebuild everything on every run.
    String stamp = fingerprint();
    // The step counts as up to date only when the hash matches and every file listed in
    // outputs.txt still exists.
    Path stampFile = work.resolve("inputs.sha256");
    Path outputsFile = work.resolve("outputs.txt");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && allExist(outputsFile)) {
      System.out.println("[android-resources] up to date");
      return;
    }
    // The stamp is removed before any work starts, so a run that fails midway is never taken as up
    // to date next time.
    Files.deleteIfExists(stampFile);
    long t0 = System.nanoTime();
    // This runs before anything is deleted, so a missing aapt or framework apk fails the step
    // while the previous outputs are still in place.
    Set<String> frameworkAttrs = publicFrameworkAttrs();

    // These are cleared so that files from an AAR that was since removed do not linger in the res
    // overlays or in the generated R classes.
    deleteTree(work.resolve("aar"));
    deleteTree(work.resolve("res"));
    deleteTree(gen);
    Files.createDirectories(classes);

    // Sorted by file name, so the order of the -S arguments stays the same from run to run.
    List<Path> libs = list(aars, ".aar");
    Map<String, Path> libRes = new LinkedHashMap<>();
    Set<String> rPackages = new TreeSet<>();
    for (Path aar : libs) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      unzip(aar, dir);
      extractClasses(dir, classes, rPackages);
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) libRes.put(name, res);
    }
    // Test AARs contribute classes only: their res folders and the R packages they name are not
    // passed to aapt.
    if (testAars != null && Files.isDirectory(testAars)) {
      for (Path aar : list(testAars, ".aar")) {
        Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        unzip(aar, dir);
        extractClasses(dir, testClasses, new TreeSet<>());
      }
    }

    long t1 = System.nanoTime();
    // <macro> (newer material) is unknown to aapt1: collect all, then inline @macro/ references.
    Map<String, String> macros = new HashMap<>();
    // All macros are collected before any file is rewritten, because a library may use a macro
    // that another library defines.
    for (Path res : libRes.values()) collectMacros(res, macros);

    Map<String, Set<String>> droppedStyleableAttrs = new HashMap<>();
    List<String> sArgs = new ArrayList<>();
    for (Map.Entry<String, Path> e : libRes.entrySet()) {
      Path out = work.resolve("res").resolve(e.getKey());
      sanitize(e.getValue(), out, macros, frameworkAttrs, droppedStyleableAttrs);
      if (!Files.isDirectory(out)) continue; // an AAR whose res/ folder is empty
      sArgs.add("-S");
      sArgs.add(out.toString());
    }

    long t2 = System.nanoTime();
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // aapt lets the first -S that defines a resource win, so the app's res takes precedence over
    // every library, and libraries rank by AAR file name.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
    cmd.addAll(sArgs);
    if (assets != null && Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    for (String pkg : extraPackages.split(":")) if (!pkg.isBlank()) rPackages.add(pkg.trim());
    // The manifest package gets its R.java anyway, so it is not listed again among the extra
    // packages.
    rPackages.remove(manifestPackageOf(manifest));
    if (!rPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", rPackages)));
    // -m puts each R.java in a directory for its package under gen.
    cmd.addAll(List.of("-m", "-J", gen.toString(), "-F", apk.toString()));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // aapt's output goes straight to the build log, and a non-zero exit fails the build.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    long t3 = System.nanoTime();
    // This must run after aapt, because it edits the R.java files aapt has just written.
    int added = addDroppedStyleableIndexes(droppedStyleableAttrs);
    List<String> outputs = new ArrayList<>(written);
    outputs.add(apk.toString());
    try (Stream<Path> s = Files.walk(gen)) {
      s.filter(Files::isRegularFile).forEach(f -> outputs.add(f.toString()));
    }
    Files.write(outputsFile, outputs);
    // The stamp is written last, after outputs.txt, so an interrupted run leaves no stamp behind.
    Files.writeString(stampFile, stamp);
    System.out.printf("[android-resources] %d AARs, %d res folders, R for app + %d library packages,"
            + " %d alias fields; unzip %.1fs, rewrite %.1fs, aapt %.1fs%n",
        libs.size(), libRes.size(), rPackages.size(), added, (t1 - t0) / 1e9, (t2 - t1) / 1e9,
        (t3 - t2) / 1e9);
  }

  /** Every file this step wrote outside its work dir (AAR classes), checked on an up-to-date run. */
  private final List<String> written = new ArrayList<>();

  /**
   * A missing list means not up to date. An empty list would count as up to date, but run() always
   * adds at least the apk.
   */
  private static boolean allExist(Path list) throws IOException {
    if (!Files.exists(list)) return false;
    for (String f : Files.readAllLines(list)) if (!Files.exists(Path.of(f))) return false;
    return true;
  }

  // ---------------------------------------------------------------- inputs fingerprint

  private String fingerprint() throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    // Both path and content are hashed, so a rename counts as a change as well as an edit. Files
    // are sorted so the hash does not depend on the walk order.
    List<Path> inputs = new ArrayList<>();
    inputs.add(manifest);
    // Hashing this source means that editing the tool reruns the step.
    String self = System.getProperty("jdk.launcher.sourcefile"); // this file, when run as source
    if (self != null) inputs.add(Path.of(self));
    for (Path d : new Path[] {aars, appRes, assets, testAars}) {
      if (d != null && Files.isDirectory(d)) {
        try (Stream<Path> s = Files.walk(d)) {
          s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
        }
      }
    }
    for (Path f : inputs) {
      md.update(f.toString().getBytes(StandardCharsets.UTF_8));
      md.update(Files.readAllBytes(f));
    }
    // Options that change the outputs without touching any input file are hashed as well.
    md.update(String.join("|", aapt, framework, String.valueOf(maxApi), extraPackages, classes.toString(),
        gen.toString(), apk.toString()).getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(md.digest());
  }

  // ---------------------------------------------------------------- framework attrs

  /** Public android:attr names of the framework aapt links against (API 29 here). */
  private Set<String> publicFrameworkAttrs() throws Exception {
    if (!Files.isRegularFile(Path.of(framework))) {
      throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
    }
    Process p;
    try {
      // stderr is merged into stdout, and the output is read to the end before waitFor, so aapt
      // never blocks on a full pipe.
      p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt + ": apt-get install -y aapt android-framework-res", e);
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    Set<String> attrs = new TreeSet<>();
    // 0x40000000 is the public flag of a resource spec, so only public framework attrs are kept.
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x40000000").matcher(out);
    while (m.find()) attrs.add(m.group(1));
    // This is a floor: a dump that could not be parsed yields few or no attrs, and the step stops
    // instead of dropping nearly every android: attribute.
    if (attrs.size() < 1000) throw new IllegalStateException("could not read attrs of " + framework);
    return attrs;
  }

  // ---------------------------------------------------------------- res rewriting

  private static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * This matches a qualifier that ends in -vN. For example, "values-night-v31" has N = 31.
   */
  private static final Pattern API = Pattern.compile("-v(\\d+)$");
  /**
   * DOTALL with a lazy body gives one match per styleable, even when the styleable spans many
   * lines.
   */
  private static final Pattern STYLEABLE =
      Pattern.compile("(<declare-styleable name=\"([^\"]+)\">)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  private static final Pattern ANDROID_ATTR_REF = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>");
  private static final Pattern ANDROID_STYLE_ITEM =
      Pattern.compile("\\s*<item name=\"android:(\\w+)\">[^<]*</item>");
  /**
   * The leading whitespace is part of the match, so removing an attribute keeps the attributes
   * around it separated.
   */
  private static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

  private static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        // Only values folders hold macro definitions. If two libraries define the same name, the
        // one read later wins.
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  private void sanitize(Path res, Path out, Map<String, String> macros, Set<String> fwAttrs,
      Map<String, Set<String>> dropped) throws IOException {
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path dir : dirs.sorted().collect(Collectors.toList())) {
        String q = dir.getFileName().toString();
        Matcher api = API.matcher(q);
        // With max-api 29, values-v29 is kept and values-v31 is skipped whole.
        if (api.find() && Integer.parseInt(api.group(1)) > maxApi) continue; // e.g. values-v31
        Path outDir = out.resolve(q);
        Files.createDirectories(outDir);
        try (Stream<Path> files = Files.list(dir)) {
          for (Path f : files.collect(Collectors.toList())) {
            Path target = outDir.resolve(f.getFileName().toString());
            // Files that are not XML, such as images, are copied unchanged.
            if (!f.toString().endsWith(".xml")) {
              Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
              continue;
            }
            String t = Files.readString(f);
            // Macros are inlined in every XML file first, so the rewrites below see the final
            // text.
            t = inlineMacros(t, macros);
            if (q.startsWith("values")) {
              // Definitions are removed only after inlining, because aapt1 rejects the element
              // itself.
              t = MACRO.matcher(t).replaceAll("");
              t = rewriteValues(t, fwAttrs, dropped);
            } else {
              // aapt1 rejects a forward @id/ reference to an id the same layout declares later
              if (q.startsWith("layout")) t = t.replaceAll("\"@id/(?!android:)", "\"@+id/");
              // Unknown android: attributes in layouts and drawables are removed without being
              // recorded, unlike those in styleables.
              t = replaceAll(ANDROID_XML_ATTR, t, m -> fwAttrs.contains(m.group(1)) ? m.group() : "");
            }
            Files.writeString(target, t);
          }
        }
      }
    }
  }

  private static String inlineMacros(String t, Map<String, String> macros) {
    // Repeated passes resolve a macro whose value names another macro. The cap of 10 stops a cycle
    // from looping forever, and any references left after that stay in the text.
    for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
      t = replaceAll(MACRO_REF, t, m -> {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        return v;
      });
    }
    return t;
  }

  private static String rewriteValues(String t, Set<String> fwAttrs, Map<String, Set<String>> dropped) {
    // aapt1 has no <id> element.
    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // aapt1 rejects a format on an android: attr inside a declare-styleable.
    t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:\\w+)\"", "<attr name=\"$1\"");
    t = t.replaceAll("<attr name=\"(android:\\w+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
    // aapt1 rejects a fraction in <dimen>.
    t = t.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // android: attrs newer than the framework aapt links against (android:lStar, API 31).
    t = replaceAll(STYLEABLE, t, m -> {
      // Only self-closing android: references inside a styleable are dropped. They are recorded
      // per styleable name across all libraries, so the R fields can be added later.
      String body = replaceAll(ANDROID_ATTR_REF, m.group(3), a -> {
        if (fwAttrs.contains(a.group(1))) return a.group();
        dropped.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(a.group(1));
        return "";
      });
      return m.group(1) + body + m.group(4);
    });
    // A style item that sets an unknown android: attr is removed and not recorded.
    t = replaceAll(ANDROID_STYLE_ITEM, t, m -> fwAttrs.contains(m.group(1)) ? m.group() : "");
    return t;
  }

  /**
   * Library bytecode reads R.styleable.X_android_Y. For each dropped android:Y, point that field
   * at the index of the library's own attr Y in the same styleable (core's ColorStateListItem has
   * both android:lStar and lStar, and reads whichever is set).
   */
  private int addDroppedStyleableIndexes(Map<String, Set<String>> dropped) throws IOException {
    if (dropped.isEmpty()) return 0;
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(gen)) {
      // The app's R.java and every extra package's R.java each carry the styleable, so every one
      // of them is patched.
      rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList());
    }
    int added = 0;
    for (Path r : rFiles) {
      String t = Files.readString(r);
      StringBuilder extra = new StringBuilder();
      for (Map.Entry<String, Set<String>> e : dropped.entrySet()) {
        for (String attr : e.getValue()) {
          String field = e.getKey() + "_android_" + attr;
          // The spaces around the field name stop a longer field name that contains it from
          // counting as a match.
          if (t.contains(" " + field + " ")) continue;
          // For example, ColorStateListItem_lStar = 2 yields ColorStateListItem_android_lStar = 2.
          Matcher m = Pattern.compile("(public static (?:final )?int) " + Pattern.quote(e.getKey() + "_" + attr)
              + " = (\\d+);").matcher(t);
          if (!m.find()) {
            // Without the library's own attr there is no index to copy, so that field stays
            // missing.
            System.out.println("[android-resources] WARNING: no index for R.styleable." + field);
            continue;
          }
          extra.append("        ").append(m.group(1)).append(' ').append(field).append(" = ")
              .append(m.group(2)).append(";\n");
          added++;
        }
      }
      if (extra.length() > 0) {
        // The fields are inserted right after the opening line of the styleable class.
        int at = t.indexOf("public static final class styleable {");
        int eol = t.indexOf('\n', at) + 1;
        Files.writeString(r, t.substring(0, eol) + extra + t.substring(eol));
      }
    }
    return added;
  }

  // ---------------------------------------------------------------- files

  private static String manifestPackageOf(Path manifest) throws IOException {
    // The first package="..." in the manifest text is taken.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /** Library classes name R classes like androidx/core/R$styleable in their constant pools. */
  private static final Pattern R_CLASS_REF = Pattern.compile(
      "([a-z][A-Za-z0-9_]*(?:/[A-Za-z0-9_]+)*)/R\\$(?:anim|animator|array|attr|bool|color|dimen|drawable"
          + "|font|fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable"
          + "|transition|xml)\\b");

  private void extractClasses(Path aarDir, Path into, Set<String> rPackages) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs"))) jars.addAll(list(aarDir.resolve("libs"), ".jar"));
    for (Path jar : jars) {
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          // META-INF entries, including the class versions of multi-release jars, and module-info
          // are not copied.
          if (e.isDirectory() || !n.endsWith(".class") || n.startsWith("META-INF/")
              || n.endsWith("module-info.class")) continue;
          byte[] bytes = z.readAllBytes();
          // ISO-8859-1 maps each byte to exactly one char, so ASCII names in the constant pool can
          // be matched as text.
          Matcher m = R_CLASS_REF.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
          while (m.find()) {
            // android.R comes from the framework apk, so it is not generated.
            if (!m.group(1).equals("android")) rPackages.add(m.group(1).replace('/', '.'));
          }
          Path out = into.resolve(n);
          Files.createDirectories(out.getParent());
          Files.write(out, bytes);
          written.add(out.toString());
        }
      }
    }
  }

  private static void unzip(Path zip, Path dir) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path out = dir.resolve(e.getName()).normalize();
        // An entry whose name leads outside dir, such as "../x", fails the step instead of being
        // written there.
        if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  private static List<Path> list(Path dir, String suffix) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      // Sorted so the order is stable. A missing dir throws.
      return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directory. The first failure aborts
      // with UncheckedIOException.
      s.sorted((a, b) -> b.compareTo(a)).forEach(x -> {
        try {
          Files.delete(x);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }

  private static String replaceAll(Pattern p, String t, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }
}
