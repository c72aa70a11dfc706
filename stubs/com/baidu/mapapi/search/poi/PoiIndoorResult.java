// Stand-in for the Baidu search SDK (not served): a result kind the stand-in search never produces.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
