// Stand-in for the banner library's size hint for local images.
package cn.bingoogolapple.bgabanner;

/** The banner shows its drawables at their own size, so the hint is accepted and not needed. */
public class BGALocalImageSize {

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
    }
}
