package com.tormenex.core.controller;

import com.tormenex.core.model.SupportedLangModels;
import com.tormenex.core.model.input.LanguageModelInput;
import com.tormenex.core.wrappers.OpenAIWrapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generates text with a remote language model
 */
public class RemoteLanguageModel {

    /** the API key **/
    private final String apiKey;
    /** the model provider **/
    private final SupportedLangModels provider;

    /**
     * constructor
     * @param apiKey the API key
     * @param provider the provider, a {@link SupportedLangModels} name
     */
    public RemoteLanguageModel(String apiKey, String provider) {
        this.apiKey = apiKey;
        this.provider = SupportedLangModels.valueOf(provider);
    }

    /**
     * Completes the prompt
     * @param langInput the prompt and its settings
     * @return the generated text
     * @throws IOException when the call fails or the provider has no client here
     */
    public String generateText(LanguageModelInput langInput) throws IOException {
        if (provider != SupportedLangModels.openai) {
            throw new IOException("Unsupported provider: " + provider);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("model", langInput.getModel());
        map.put("prompt", langInput.getPrompt());
        map.put("temperature", langInput.getTemperature());
        map.put("max_tokens", langInput.getMaxTokens());
        return OpenAIWrapper.post(apiKey, "/v1/completions", map)
                .getAsJsonArray("choices").get(0).getAsJsonObject().get("text").getAsString();
    }
}
