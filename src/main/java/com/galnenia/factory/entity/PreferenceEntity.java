package com.galnenia.factory.entity;

/**
 * One row of the preference:get reply: a name and its value as a string. For "oss_config" the
 * value is itself JSON, parsed into OssConfig.
 */
public class PreferenceEntity {

    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The object store settings held in the "oss_config" value.
     */
    public static class OssConfig {

        public String bucket;
        public String endpoint;

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }
    }
}
