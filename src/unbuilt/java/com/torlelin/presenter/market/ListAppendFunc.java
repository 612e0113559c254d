package com.torlelin.presenter.market;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes targetList and the incoming list to a ListPresenter helper, then returns targetList
 * itself, not the incoming list.
 */
public final class ListAppendFunc implements Func1 {
    public final List targetList;

    public ListAppendFunc(List list) {
        targetList = list;
    }

    @Override // Func1
    public final Object call(Object obj) {
        List list = this.targetList;
        ListPresenter.access$5600(list, (List) obj);
        return list;
    }
}
