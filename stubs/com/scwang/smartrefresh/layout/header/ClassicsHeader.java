// Stand-in for SmartRefreshLayout's ClassicsHeader: the text shown at the top while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setText("正在刷新...");
    }
}
