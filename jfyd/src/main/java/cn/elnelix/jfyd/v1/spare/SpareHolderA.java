package cn.elnelix.jfyd.v1.spare;

/** Empty holder class. */
public final class SpareHolderA {}
