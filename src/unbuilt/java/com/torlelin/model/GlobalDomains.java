package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.f_2;
import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.l;
import com.google.gson.v.a_2;

import java.lang.reflect.Type;
import java.util.List;

public class GlobalDomains {
    @a_2
    private PaginationHeader paginationHeader;
    /**
     * The outer list holds pages, and each inner list holds the domains of one page.
     */
    @a_2
    private List<List<RegisteredDomain>> registeredDomains;

    public GlobalDomains(List<List<RegisteredDomain>> registeredDomains, PaginationHeader paginationHeader) {
        this.registeredDomains = registeredDomains;
        this.paginationHeader = paginationHeader;
    }

    public PaginationHeader getPaginationHeader() {
        return paginationHeader;
    }

    public List<List<RegisteredDomain>> getRegisteredDomains() {
        return registeredDomains;
    }

    public static class CustomDeserializer implements k_2<GlobalDomains> {
        @Override
        public GlobalDomains deserialize(l json, Type typeOfT, j_2 context) throws JsonParseException {

            // The first array element is the pagination header, the rest are domain pages
            i_2 jsonArray = json.r();
            // The header must be read before the next step, which acts on the same index 0 of this
            // array.
            PaginationHeader paginationHeader = new f_2().g(jsonArray.I(0), PaginationHeader.class);

            jsonArray.J(0);

            // The anonymous subclass keeps the nested generic type at runtime, which erasure would
            // drop from a plain class literal.
            Type type = new com.google.gson.x.a_2<List<List<RegisteredDomain>>>() {
            }.getType();
            List<List<RegisteredDomain>> registeredDomains = new f_2().h(jsonArray, type);

            return new GlobalDomains(registeredDomains, paginationHeader);
        }
    }
}
