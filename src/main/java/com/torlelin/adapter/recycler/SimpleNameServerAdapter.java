package com.torlelin.adapter.recycler;

import com.torlelin.adapter.NameServerAdapter2;

import java.util.List;

/**
 * The read-only name server list of NameServerAdapter2, under the name the DNS records screen uses.
 */
public class SimpleNameServerAdapter extends NameServerAdapter2 {

    public SimpleNameServerAdapter(List<String> items) {
        super(items);
    }
}
