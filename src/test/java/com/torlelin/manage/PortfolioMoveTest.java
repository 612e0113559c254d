package com.torlelin.manage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.torlelin.Screens;
import com.torlelin.model.PortfolioRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.MoveToPortfolioActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A bought name moved from the Manage list's selection mode into a portfolio created on the Move screen. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioMoveTest {
    private Screens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    /** A screen wide enough for the selection bar to show Move beside Renew. */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void moveANameIntoANewPortfolio() throws Exception {
        screens = new Screens();
        MainActivity main = Owner.signUpOwning(screens, "adashop.com");
        TorlelinApi.EndpointInterface api = TorlelinApi.getInstance().createEndpoint();
        api.createPortfolio(Owner.token(), new PortfolioRequest("Brands", null)).execute();

        // the Manage list loads again once the portfolios change
        Screens.settle(() -> Screens.texts(main).contains("adashop.com"), () -> "Manage shows:\n" + Screens.texts(main));
        Screens.withText(main.getWindow().getDecorView(), "adashop.com").performLongClick();
        Screens.idle();
        Screens.tap(main, "Move");
        MoveToPortfolioActivity move = screens.next(main, MoveToPortfolioActivity.class);
        Screens.settle(() -> Screens.texts(move).contains("Create portfolio\nBrands (0)"), () -> "Move shows:\n" + Screens.texts(move));
        // a new portfolio, created from the screen (its Create portfolio row), takes the name
        Screens.tap(move, "Create portfolio");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Create portfolio\nCancel\nCreate\n", Screens.texts(dialog));
        Screens.type(Screens.first(dialog, EditText.class), "Shops");
        Screens.tap(Screens.withText(dialog, "Create"));
        Screens.settle(move::isFinishing, () -> "Move shows:\n" + Screens.texts(move) + Screens.dialogText());

        RegisteredDomainDetailsActivity details = Owner.openDetails(screens, main, "adashop.com");
        assertEquals("Shops", Owner.held(Owner.regDomainId(details)).getPortfolioLabel());
    }
}
