package cn.elnelix.jfyd.v1.drm;

/** Empty holder class. */
public final class DrmHolderB {}
