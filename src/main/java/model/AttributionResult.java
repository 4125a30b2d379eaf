/*
 * Carries one attribution result as string and list payloads and turns their values into persisted
 * text and back. A string value is stored as Base64 of its UTF-8 bytes; a list is first written as
 * a JSON array and then encoded the same way, so ListPayload.decode yields JSON text that
 * JsonUtil.parseList turns back into the list.
 */
package model;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import util.JsonUtil;

/**
 * One attribution result: string and list payloads by key. Payloads are persisted in encoded form,
 * Base64 of the UTF-8 text, and decode gives back exactly the text that was encoded.
 */
public class AttributionResult {
    private final AttributionData data;

    public AttributionResult(AttributionData data) {
        this.data = data;
    }

    public AttributionData getData() {
        return data;
    }

    public static class AttributionData {
        private final List<StringPayload> stringPayloads;
        private final List<ListPayload> listPayloads;

        public AttributionData(List<StringPayload> stringPayloads, List<ListPayload> listPayloads) {
            this.stringPayloads = stringPayloads;
            this.listPayloads = listPayloads;
        }

        public List<StringPayload> getStringPayloads() {
            return stringPayloads;
        }

        public List<ListPayload> getListPayloads() {
            return listPayloads;
        }

        /**
         * Standard Base64 alphabet with padding: "hi", the bytes 0x68 0x69, becomes "aGk=".
         */
        private static String encode(String text) {
            return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }

        private static String decodeText(String encoded) {
            // Throws IllegalArgumentException on text that is not valid Base64; the bytes are read
            // as UTF-8, so any text that went through encode comes back unchanged.
            return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        }

        public static class StringPayload {
            private final String key;
            private final String value;

            public StringPayload(String key, String value) {
                this.key = key;
                this.value = value;
            }

            /**
             * Same decoding as ListPayload.decode; the two differ only in what the caller does
             * with the text.
             */
            public static String decode(String encoded) {
                return decodeText(encoded);
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getEncodedValue() {
                return encode(value);
            }
        }

        public static class ListPayload {
            private final String key;
            private final List<String> values;

            public ListPayload(String key, List<String> values) {
                this.key = key;
                this.values = values;
            }

            /**
             * Gives back the JSON text of the values, for JsonUtil.parseList.
             */
            public static String decode(String encoded) {
                return decodeText(encoded);
            }

            public String getKey() {
                return key;
            }

            public List<String> getValues() {
                return values;
            }

            public String getEncodedValue() {
                // The list a, b is written as the JSON text ["a","b"] before encoding, so element
                // order and duplicates survive the round trip.
                return encode(JsonUtil.toJson(values));
            }
        }
    }
}
