package app.constants;

import app.resource.ResourceKey;
import app.util.StringDecoder;

// Keys form a tree: each one is derived from its parent via child().
public interface StringConstants {
    ResourceKey ROOT = new ResourceKey(StringDecoder.decode("", ""));
    ResourceKey ROOT_BRANCH_1 = ROOT.child(StringDecoder.decode("", ""));
    ResourceKey ROOT_BRANCH_2 = ROOT.child(StringDecoder.decode("", ""));
    ResourceKey ROOT_BRANCH_3 = ROOT.child(StringDecoder.decode("", ""));
    ResourceKey ROOT_BRANCH_4 = ROOT.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_4_LEAF_1 = ROOT_BRANCH_4.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_4_LEAF_2 = ROOT_BRANCH_4.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_4_LEAF_3 = ROOT_BRANCH_4.child(StringDecoder.decode("", ""));
    ResourceKey ROOT_BRANCH_5 = ROOT.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_5_LEAF_1 = ROOT_BRANCH_5.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_5_LEAF_2 = ROOT_BRANCH_5.child(StringDecoder.decode("", ""));
    ResourceKey ROOT_BRANCH_6 = ROOT.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_6_CHILD = ROOT_BRANCH_6.child(StringDecoder.decode("", ""));
    ResourceKey BRANCH_6_GRANDCHILD = BRANCH_6_CHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_1 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_2 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_3 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_4 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_5 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_6 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_7 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_8 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_9 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_10 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_11 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_12 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_13 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
    ResourceKey GRANDCHILD_LEAF_14 = BRANCH_6_GRANDCHILD.child(StringDecoder.decode("", ""));
}
