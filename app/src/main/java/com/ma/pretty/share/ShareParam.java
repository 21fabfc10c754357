/*
 * Holds the inputs of one share request. It is filled through chained setters that each return the
 * same object, and only the action type is fixed at construction. ShareImplByWX reads the image
 * source, text, link and platform from it. The isQQ, isWx and isSina checks group platforms, and
 * all of them return false while no platform is set.
 */
package com.ma.pretty.share;

public class ShareParam {

    private String content;
    private String imgFilePath;
    /**
     * 0 means no resource, and ShareImplByWX then falls back to imgFilePath.
     */
    private int imgResourceId;
    /**
     * Null until setPlatform is called. ShareImplByWX sends a null platform to the timeline scene.
     */
    private SharePlatform platform;
    private boolean showSaveView = false;
    private boolean showPreview = false;
    /**
     * When TextHelper.isEmpty holds for it, the image-and-text share links to the store page
     * instead.
     */
    private String targetURL;
    private String title;
    private final ShareActionType actionType;

    public ShareParam(ShareActionType actionType) {
        this.actionType = actionType;
    }

    public ShareActionType getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public String getImgFilePath() {
        return imgFilePath;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public SharePlatform getPlatform() {
        return platform;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public String getTitle() {
        return title;
    }

    public boolean isQQ() {
        return platform == SharePlatform.QQ || platform == SharePlatform.QQ_ZONE;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isShowSaveView() {
        return showSaveView;
    }

    public boolean isSina() {
        return platform == SharePlatform.SINA;
    }

    public boolean isWx() {
        return platform == SharePlatform.WX || platform == SharePlatform.WX_CIRCLE;
    }

    public ShareParam setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareParam setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
        return this;
    }

    public ShareParam setImgResourceId(int resourceId) {
        this.imgResourceId = resourceId;
        return this;
    }

    public ShareParam setPlatform(SharePlatform platform) {
        this.platform = platform;
        return this;
    }

    public ShareParam setShowPreView(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    public ShareParam setShowSaveView(boolean showSaveView) {
        this.showSaveView = showSaveView;
        return this;
    }

    public ShareParam setTargetURL(String targetURL) {
        this.targetURL = targetURL;
        return this;
    }

    public ShareParam setTitle(String title) {
        this.title = title;
        return this;
    }
}
