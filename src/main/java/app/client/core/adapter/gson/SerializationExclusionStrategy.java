/*
 * Gson strategy that excludes individual fields by annotation and never whole classes.
 */
package app.client.core.adapter.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import app.adapter.annotation.Ignore;

/**
 * Leaves the fields marked with Ignore out of the JSON Gson writes.
 */
public class SerializationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Only an annotation retained at runtime is visible to this lookup.
        return f.getAnnotation(Ignore.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
