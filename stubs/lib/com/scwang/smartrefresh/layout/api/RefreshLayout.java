// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: only the type, as the listeners receive it (the
// project calls no member through it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
