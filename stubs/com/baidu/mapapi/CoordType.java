// Stand-in for the Baidu map SDK coordinate system names.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
