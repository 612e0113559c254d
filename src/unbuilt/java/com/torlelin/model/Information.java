package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.l;
import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Information {

    @c_2("domain_names")
    @a_2
    private List<Domain> domainNamesKey;
    @c_2("items")
    @a_2
    private List<DomainRequirements> domainRequirementsList;

    /**
     * Note the argument order: requirements first, then domain names, the reverse of the field
     * order.
     */
    public Information(List<DomainRequirements> domainRequirementsList, List<Domain> domainNamesKey) {
        this.domainRequirementsList = domainRequirementsList;
        this.domainNamesKey = domainNamesKey;
    }

    public List<Domain> getDomainNamesKey() {
        return domainNamesKey;
    }

    public List<DomainRequirements> getDomainRequirementsList() {
        return domainRequirementsList;
    }


    public static class CustomDeserializer implements k_2<Information> {
        @Override
        public Information deserialize(l json, Type typeOfT, j_2 context) throws JsonParseException {
            List<Domain> domainNames = new ArrayList<>();
            // domain_names is optional. Without it the result holds an empty list, never null.
            if (json.s().M("domain_names")){
                for (Map.Entry<String, l> object : json.s().J("domain_names")
                        .s().I())
                {
                    Domain domainNName = new Domain(object.getKey());

                    // Stores the value's JSON text, not a parsed object.
                    domainNName.setKeys(object.getValue().toString());
                    domainNames.add(domainNName);
                }
            }

            // The anonymous subclass keeps List<DomainRequirements> at runtime so the element type
            // is known.
            Type type = new com.google.gson.x.a_2<List<DomainRequirements>>() {
            }.getType();
            List<DomainRequirements> itemArray = context.a(json.s().J("items").r(), type);

            return new Information(itemArray, domainNames);
        }
    }

}
