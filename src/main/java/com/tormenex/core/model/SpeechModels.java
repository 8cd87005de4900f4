package com.tormenex.core.model;

/**
 * Represents the list of available Speech models.
 *
 */
public enum SpeechModels {
    /**
     * Represents the Google speech model (currently the only model supported)
     */
    google
}
