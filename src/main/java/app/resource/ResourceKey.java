package app.resource;

/**
 * A key in the tree of StringConstants: a child's name is its parent's name and its own.
 */
public class ResourceKey {

    private final String name;

    public ResourceKey(String name) {
        this.name = name;
    }

    public ResourceKey child(String childName) {
        // Names join with no separator: "a" with child "b" gives "ab", the same as a key named
        // "ab".
        return new ResourceKey(name + childName);
    }
}
