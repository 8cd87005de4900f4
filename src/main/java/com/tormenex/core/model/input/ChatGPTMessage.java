package com.tormenex.core.model.input;

/**
 * represents the one message object that builds the messages list object to the prompt for chat Open AI model
 *
 */
public class ChatGPTMessage extends ChatMessage {
    
    /** the enumeration used for the role types for Open AI model **/
    public enum Role {
        system,
        user,
        assistant
    }
    /**
     * Stays null after the default constructor until a setter or the two-argument constructor
     * assigns it.
     */
    private Role role;

    /**
     * default empty constructor
     */
    public ChatGPTMessage() {
    }
    
    /**
     * constructor
     * @param content the message content
     * @param role the message role
     */
    public ChatGPTMessage(String content, Role role) {
        // Content lives in ChatMessage, so it is set through the inherited setter.
        this.setContent(content);
        this.setRole(role);
    }

    /**
     * Gets the role of the message
     *
     * @return the role of the message as a `Role` object
     */
    public Role getRole() {
        return role;
    }

    /**
     * Sets the role of the message
     *
     * @param role the role to set
     */
    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * Sets the role of the message as "system"
     */
    public void setSystemRol() {
        this.role = Role.system;
    }

    /**
     * Checks if the message's role is "system"
     *
     * @return "true" if the role is "system"; "false" otherwise
     */
    public boolean isSystemRol() {
        // Returns false while the role is still null.
        return this.role == Role.system;
    }

    /**
     * Sets the role of the message as "user"
     */
    public void setUserRol() {
        this.role = Role.user;
    }

    /**
     * Sets the role of the message as "assistant"
     */
    public void setAssistantRol() {
        this.role = Role.assistant;
    }

}
