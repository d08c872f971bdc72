package app.presenter;

/**
 * The four media filters. loadMedia has one branch for each constant.
 */
public enum MediaType {
    TYPE_IMAGE,TYPE_VIDEO,TYPE_VOICE,TYPE_DOCS
}
