package conversion;

/**
 * Conversion or deep-link data from the attribution SDK.
 */
public class ConversionData {
}
