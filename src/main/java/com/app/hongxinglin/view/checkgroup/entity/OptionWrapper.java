package com.app.hongxinglin.view.checkgroup.entity;

import java.util.List;

/**
 * The options of one check group and whether only one of them may be checked.
 */
public class OptionWrapper {

    private boolean single;
    private List<? extends CheckOptionIterf> options;

    public OptionWrapper(boolean single) {
        this.single = single;
    }

    public void setOptions(List<? extends CheckOptionIterf> options) {
        this.options = options;
    }

    public boolean isSingle() {
        return single;
    }

    public List<? extends CheckOptionIterf> getOptions() {
        return options;
    }
}
