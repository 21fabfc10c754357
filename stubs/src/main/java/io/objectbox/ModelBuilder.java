/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the model that the generated {@code getModel()} describes. {@link #build()} gives it as
 * UTF-8 text, a line "entityId propertyId flags" per property, which {@link BoxStore} reads for the
 * unique properties. Uids, names, types and the last-id pairs are taken and not kept.
 */
public class ModelBuilder {

    private final List<EntityBuilder> entities = new ArrayList<>();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder();
        entities.add(entity);
        return entity;
    }

    public byte[] build() {
        StringBuilder text = new StringBuilder();
        for (EntityBuilder entity : entities) {
            for (PropertyBuilder property : entity.properties) {
                text.append(entity.id).append(' ').append(property.id).append(' ').append(property.flags).append('\n');
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {

        private final List<PropertyBuilder> properties = new ArrayList<>();
        private int id;

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder();
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {

        private int id;
        private int flags;

        public PropertyBuilder secondaryName(String secondaryName) {
            return this;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
