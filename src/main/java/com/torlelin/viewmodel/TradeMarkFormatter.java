/*
 * Turns a trademark's claims into display strings. Each getter walks the claims (and their holders
 * where needed), appends each value followed by ", ", and removes the final separator, so marks
 * "A" and "B" give "A, B", and no claims give an empty string.
 */
package com.torlelin.viewmodel;

import com.torlelin.model.TradeMarkContent;

public class TradeMarkFormatter {

    private TradeMarkContent content;

    public TradeMarkFormatter(TradeMarkContent content) {
        this.content = content;
    }

    /**
     * Removes only one ", " found at the very end; separators in the middle are kept.
     */
    private String trimTrailingComma(String addr) {
        return addr.replaceAll(", $", "");
    }

    public String getAddresses() {
        String address = "";
        for (TradeMarkContent.ClaimsBean row:content.getClaims()){
            for (TradeMarkContent.ClaimsBean.HoldersBean holder:row.getHolders()){
                TradeMarkContent.ClaimsBean.HoldersBean.AddrBean addr = holder.getAddr();
                // Each holder becomes the street, a line break, then "city, state, postal code,
                // country code", and holders are separated by ", ".
                address+= addr.getStreet()+"\n"+addr.getCity()+", "+addr.getSp()+", "+addr.getPc()+", "+addr.getCc()+", ";
            }
        }
        return trimTrailingComma(address);
    }

    public String getAllGoodsAndServices() {
        String service = "" ;
        for (TradeMarkContent.ClaimsBean row:content.getClaims()){
            service+=row.getGoodsAndServices()+", ";
        }
        return trimTrailingComma(service);
    }

    public String getHolderOrgs() {
        String org = "";
        for (TradeMarkContent.ClaimsBean row:content.getClaims()){
            for (TradeMarkContent.ClaimsBean.HoldersBean holder:row.getHolders()){
                org+=holder.getOrg()+", ";
            }
        }
        return trimTrailingComma(org);
    }

    public String getClassDescriptions() {
        String classes = "";
        for (TradeMarkContent.ClaimsBean row:content.getClaims()){
            classes+=row.getClassDesc()+", ";
        }
        return trimTrailingComma(classes);
    }

    public String getJurisdictionDescriptions() {
        String jur = "";
        for (TradeMarkContent.ClaimsBean row:content.getClaims()){
            jur+=row.getJurDesc()+", ";
        }
        return trimTrailingComma(jur);
    }

    public String getMarkNames() {
        String names = "";
        for (TradeMarkContent.ClaimsBean row:content.getClaims()){
            names+=row.getMarkName()+", ";
        }
        return trimTrailingComma(names);
    }
}
