package codepro;

/**
 * Marker interface without members.
 */

public interface Marker {
}
