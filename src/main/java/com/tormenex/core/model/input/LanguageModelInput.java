package com.tormenex.core.model.input;

/**
 * The input for language model calls
 *
 */
public class LanguageModelInput {

    /** using the Builder pattern **/
    public static class Builder {
        /** the input prompt **/
        private String prompt;
        /** the model name **/
        private String model;
        /** the sampling temperature **/
        private float temperature;
        /** the maximum number of tokens **/
        private int maxTokens;

        /**
         * default constructor
         * @param prompt the input prompt
         */
        public Builder(String prompt) {
            this.prompt = prompt;
        }

        /**
         * sets the model name
         * @param model the model name
         * @return the builder object
         */
        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * sets the sampling temperature
         * @param temperature the sampling temperature
         * @return the builder object
         */
        public Builder setTemperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        /**
         * sets the maximum number of tokens
         * @param maxTokens the maximum number of tokens
         * @return the builder object
         */
        public Builder setMaxTokens(int maxTokens) {
            this.maxTokens = maxTokens;
            return this;
        }

        /**
         *
         * @return a new instance of {@link LanguageModelInput}
         */
        public LanguageModelInput build() {
            return new LanguageModelInput(this);
        }
    }
    /** the input prompt **/
    private final String prompt;
    /** the model name **/
    private final String model;
    /** the sampling temperature **/
    private final float temperature;
    /** the maximum number of tokens **/
    private final int maxTokens;

    /**
     * private constructor to create builder object
     * @param builder the Builder object
     */
    private LanguageModelInput(Builder builder) {
        this.prompt = builder.prompt;
        this.model = builder.model;
        this.temperature = builder.temperature;
        this.maxTokens = builder.maxTokens;
    }

    /**
     * @return the input prompt
     */
    public String getPrompt() {
        return prompt;
    }

    /**
     * @return the model name
     */
    public String getModel() {
        return model;
    }

    /**
     * @return the sampling temperature
     */
    public float getTemperature() {
        return temperature;
    }

    /**
     * @return the maximum number of tokens
     */
    public int getMaxTokens() {
        return maxTokens;
    }
}
