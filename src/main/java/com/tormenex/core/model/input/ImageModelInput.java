package com.tormenex.core.model.input;

/**
 * The input for image model calls
 *
 */
public class ImageModelInput {
    
    /** using the Builder pattern **/
    public static class Builder {
        /** the input prompt **/
        private String prompt;
        /** the number of images to generate **/
        private int numberOfImages;
        /** the size of the images to generate **/
        private String imageSize;
        
        /**
         * default constructor
         * @param prompt the input prompt
         */
        public Builder(String prompt) {
            // Only the prompt is required here; numberOfImages stays 0 and imageSize null unless
            // their setters are called.
            this.prompt = prompt;
        }
        
        /**
         * sets the new prompt
         * @param prompt the new prompt value
         * @return the builder object
         */
        public Builder setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }
        
        /**
         * sets the number of images to generate
         * @param numberOfImages number of images to generate
         * @return the builder object
         */
        public Builder setNumberOfImages(int numberOfImages) {
            // No range check; GenerateImageOperator's parameter already keeps this at 1 or more.
            this.numberOfImages = numberOfImages;
            return this;
        }
        
        /**
         * sets the size of the images to generate
         * @param imageSize the size of the images to generate
         * @return the builder object
         */
        public Builder setImageSize(String imageSize) {
            // Stored unchecked; GenerateImageOperator only offers the three listed size strings.
            this.imageSize = imageSize;
            return this;
        }
        
        /**
         * 
         * @return a new instance of {@link ImageModelInput}
         */
        public ImageModelInput build() {
            // Each call makes a new object from the builder's current fields, so one builder can
            // yield several inputs.
            return new ImageModelInput(this);
        }
    }
    /** the input prompt **/
    private String prompt;
    /** the number of images to generate **/
    private int numberOfImages;

    /** the size of the images to generate **/
    private String imageSize;

    /**
     * private constructor to create builder object
     * @param builder the Builder object
     */
    private ImageModelInput(Builder builder) {
        // Fields are copied at build time; later builder changes do not reach this object.
        this.prompt = builder.prompt;
        this.numberOfImages = builder.numberOfImages;
        this.imageSize = builder.imageSize;
    }
    
    /**
     * full constructor
     * @param prompt the prompt
     * @param numberOfImages the number of images to generate
     * @param imageSize the size of the images to generate
     */
    public ImageModelInput(String prompt, int numberOfImages, String imageSize) {
        // Bypasses the builder; none of the values is checked.
        this.prompt = prompt;
        this.numberOfImages = numberOfImages;
        this.imageSize = imageSize;
    }

    /**
     * Returns the prompt for generating an image
     *
     * @return the prompt for generating an image
     */
    public String getPrompt() {
        return prompt;
    }

    /**
     * Returns the number of images to generate
     *
     * @return the number of images to generate
     */
    public int getNumberOfImages() {
        return numberOfImages;
    }

    /**
     * Returns the size of the image to generate
     *
     * @return the size of the image to generate
     */
    public String getImageSize() {
        return imageSize;
    }

    /**
     * Sets the prompt for generating an image
     *
     * @param prompt The prompt for generating an image
     */
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * Sets the number of images to generate
     *
     * @param numberOfImages The number of images to generate
     */
    public void setNumberOfImages(int numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    /**
     * Sets the size of the image to generate
     *
     * @param imageSize The size of the image to generate
     */
    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }
}
