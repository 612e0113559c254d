package com.torlelin.model.detail;

import com.torlelin.model.Portfolio;

/**
 * Produces a portfolio's list title from its label and its count of registered domains.
 */
public class PortfolioViewModel {

    private Portfolio portfolio;

    public PortfolioViewModel(Portfolio portfolio) {
        this.portfolio = portfolio;
    }

    public String getPortfolioTitle() {
        // Example: the label "Personal" with a count of 4 gives "Personal (4)".
        return portfolio.getLabel() + " (" + portfolio.getRegDomainCount() + ")";
    }
}
