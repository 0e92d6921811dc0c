package com.zenlador.shunbian.entity.map;

/**
 * 规划路线类型
 */
public enum RoadType {
    /**
     * 步行
     */
    WALK,
    /**
     * 自驾
     */
    DRIVING,
    /**
     * 骑行
     */
    BIKING,
    /**
     * 公交
     */
    TRANSIT;
}
