/*
 * Passes both link registries, the main one first, to DeepLinkDispatch's BaseDeepLinkDelegate,
 * which does all link matching.
 */
package com.torlelin.view.activity;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;
import com.torlelin.manager.DeepLinkRegistry;
import com.torlelin.manager.DeepLinkRegistry2;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(DeepLinkRegistry mainRegistry, DeepLinkRegistry2 secondaryRegistry) {
        super(Arrays.asList(new Parser[]{mainRegistry, secondaryRegistry}));
    }
}
