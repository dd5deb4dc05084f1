package net.zenvevik.howtoweb.models;

/**
 * What UserService's account relay emits. state is 1 when logged in, 2 after a logout and 3 when
 * the account failed to load; the account is null in the last two.
 */
public class AccountWrapper {

    private final int state;
    private final Account account;

    public AccountWrapper(int state, Account account) {
        this.state = state;
        this.account = account;
    }

    public int getState() {
        return state;
    }

    public Account getAccount() {
        return account;
    }
}
