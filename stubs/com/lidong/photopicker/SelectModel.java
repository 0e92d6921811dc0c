// Stand-in for the photo-picker library's selection mode.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
