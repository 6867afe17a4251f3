/*
 * Holds one reported property as a key, a Status and a collection of messages. Messages can be
 * appended one at a time, replaced by a single fresh message, or swapped for a collection the
 * caller supplies.
 */
package com.ralvilia.plugin.seo.stats;

import java.util.ArrayList;
import java.util.Collection;

public class CheckerResultProperty {
           
    public static final String VALUE_KEY = "Value";
    
    private String key;
    private Status status;
    private Collection messages = new ArrayList();
    
    public CheckerResultProperty() {
        messages = new ArrayList();
    }

    public CheckerResultProperty(String key, Status status) {
        this.key = key;
        this.status = status;
        messages = new ArrayList();
    }    
    
    public CheckerResultProperty(String key, Object message, Status status) {
        this(key, status);
        this.messages.add(message);
    }
    
    /**
     * Same as the previous constructor with the last two arguments swapped. Both start the list
     * with the one message.
     */
    public CheckerResultProperty(String key, Status status, Object message) {
        this(key, status);
        this.messages.add(message);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }    

    
    /**
     * Uses the collection's own toString. With the default ArrayList, messages "a" and "b" give
     * "[a, b]".
     */
    public String getAllMessagesAsString() {
        return messages.toString();
    }
    
    public void addMessage(Object message) {
        messages.add(message);
    }
    
    /**
     * Replaces the list with a new one holding only this message, so a collection set earlier
     * through setMessages is not changed.
     */
    public void setMessage(Object message) {
        this.messages = new ArrayList();
        this.messages.add(message);
    }    
    
    /**
     * Stores the given collection itself, so changes the caller makes to it afterwards show up
     * here, and addMessage writes into it.
     */
    public void setMessages(Collection messages) {
        this.messages = messages;
    }

    public Collection getMessages() {
        return messages;
    }           
}
