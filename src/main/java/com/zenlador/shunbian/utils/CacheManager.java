package com.zenlador.shunbian.utils;

/**
 * The older screens' name for ImageCacheManager.
 */
public class CacheManager {

    public static ImageCacheManager getInstance() {
        return ImageCacheManager.getInstance();
    }
}
