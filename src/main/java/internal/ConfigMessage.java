package internal;

/** A config message as held by ConfigSnapshot. */
public final class ConfigMessage {
}
