package com.torlelin.presenter.market;

import java.util.List;

import rx.functions.Func1;

/**
 * Appends the incoming list to targetList, then returns targetList itself, not the incoming list.
 */
public final class ListAppendFunc implements Func1 {
    public final List targetList;

    public ListAppendFunc(List list) {
        targetList = list;
    }

    @Override // Func1
    public final Object call(Object newItems) {
        List list = this.targetList;
        list.addAll((List) newItems);
        return list;
    }
}
