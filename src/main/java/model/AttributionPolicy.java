package model;

public class AttributionPolicy {

    /**
     * Which sources an attribution result was collected under.
     */
    public enum PolicyMode {
        ALL,
        EXCLUDE_AF_PUSH_API
    }
}
