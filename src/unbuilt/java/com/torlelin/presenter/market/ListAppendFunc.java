package com.torlelin.presenter.market;

import java.util.List;

import k.o.e_2;

/**
 * Passes targetList and the incoming list to a ListPresenter helper, then returns targetList
 * itself, not the incoming list.
 */
public final class ListAppendFunc implements e_2 {
    public final List targetList;

    public ListAppendFunc(List list) {
        targetList = list;
    }

    @Override // k.o.e_2
    public final Object call(Object obj) {
        List list = this.targetList;
        ListPresenter.access$5600(list, (List) obj);
        return list;
    }
}
