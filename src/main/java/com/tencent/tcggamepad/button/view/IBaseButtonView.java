/*
 * A button view that is placed within given bounds and redrawn from a BaseButtonModel.
 */
package com.tencent.tcggamepad.button.view;

import com.tencent.tcggamepad.button.model.BaseButtonModel;

public interface IBaseButtonView {
    void layoutView(int l, int t, int r, int b);

    void updateWithModel(BaseButtonModel model);
}
