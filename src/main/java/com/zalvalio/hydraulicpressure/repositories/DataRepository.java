package com.zalvalio.hydraulicpressure.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvalio.hydraulicpressure.entity.IdentityEntity;

/**
 * Local storage on the device: the chosen role (state 1 user, 2 master, 3 sharer) and the
 * privacy consent of the lead popup (state 1 once agreed). Blocking calls, run off the main
 * thread by the callers.
 */
public class DataRepository {

    private static final String IDENTITY = "identity";
    private static final String LEAD = "lead";

    private final SharedPreferences store;

    public DataRepository(Context context) {
        store = context.getSharedPreferences("data_repository", Context.MODE_PRIVATE);
    }

    public void insertIdentity(IdentityEntity entity) {
        store.edit().putInt(IDENTITY, entity.getState()).commit();
    }

    public IdentityEntity loadIdentity() {
        return read(IDENTITY);
    }

    public void delIdentity() {
        store.edit().remove(IDENTITY).commit();
    }

    /** Stores the lead consent. */
    public void insert(IdentityEntity lead) {
        store.edit().putInt(LEAD, lead.getState()).commit();
    }

    /** The stored lead consent, or null before any choice. */
    public IdentityEntity load() {
        return read(LEAD);
    }

    private IdentityEntity read(String key) {
        if (!store.contains(key)) {
            return null;
        }
        IdentityEntity entity = new IdentityEntity();
        entity.setState(store.getInt(key, 0));
        return entity;
    }
}
