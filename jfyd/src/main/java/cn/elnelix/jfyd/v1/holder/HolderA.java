package cn.elnelix.jfyd.v1.holder;

/** Empty holder class. */
public final class HolderA {}
