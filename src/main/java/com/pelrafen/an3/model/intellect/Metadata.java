/*
 * Nested description types: actions, entity classes with per-state image bytes, and the presets
 * that Entity.presets holds; classes maps a key to an entity class.
 */
package com.pelrafen.an3.model.intellect;

import java.util.Map;

public class Metadata {
    public class Action {
        private String description;
        private String id;
        private String entityId;
    }

    public class EntityClass {
        String name;
        State[] states;

        public class State {
            String stateId;
            String stateType;
            byte[] imageData;
        }
    }


    public class Preset {
        public String id;
        public String name;
    }

    private Map<String, EntityClass> classes;
}
