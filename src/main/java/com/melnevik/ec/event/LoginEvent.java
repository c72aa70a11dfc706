/*
 * Wraps the member passed at construction. getMember returns that same object, or null if null was
 * given.
 */
package com.melnevik.ec.event;

import com.melnevik.ec.data.entity.login.Member;

/**
 * Posted when a login answered, with the member.
 */
public class LoginEvent {
    private Member member;

    public LoginEvent(Member member) {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }
}
