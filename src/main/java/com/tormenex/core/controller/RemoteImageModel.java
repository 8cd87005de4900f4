package com.tormenex.core.controller;

import com.google.gson.JsonElement;
import com.tormenex.core.model.SupportedImageModels;
import com.tormenex.core.model.input.ImageModelInput;
import com.tormenex.core.wrappers.OpenAIWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates images with a remote image model
 */
public class RemoteImageModel {

    /** the API key **/
    private final String apiKey;
    /** the model provider **/
    private final SupportedImageModels provider;

    /**
     * constructor
     * @param apiKey the API key
     * @param provider the provider, a {@link SupportedImageModels} name
     */
    public RemoteImageModel(String apiKey, String provider) {
        this.apiKey = apiKey;
        this.provider = SupportedImageModels.valueOf(provider);
    }

    /**
     * Generates images from the prompt
     * @param imageInput the prompt, the number and the size of the images
     * @return the URL of each generated image, in order
     * @throws IOException when the call fails
     */
    public List<String> generateImages(ImageModelInput imageInput) throws IOException {
        Map<String, Object> map = new HashMap<>();
        map.put("prompt", imageInput.getPrompt());
        map.put("n", imageInput.getNumberOfImages());
        map.put("size", imageInput.getImageSize());
        List<String> urls = new ArrayList<>();
        for (JsonElement image : OpenAIWrapper.post(apiKey, "/v1/images/generations", map).getAsJsonArray("data")) {
            urls.add(image.getAsJsonObject().get("url").getAsString());
        }
        return urls;
    }
}
