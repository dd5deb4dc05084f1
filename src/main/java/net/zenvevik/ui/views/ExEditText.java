package net.zenvevik.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.EditText;

/**
 * EditText that validates its trimmed text: required, minimum length and, for an email input
 * type (android:inputType="textEmailAddress"), the email address format.
 */
public class ExEditText extends EditText {
    private boolean required;
    private int minLength;
    private String errorMessage;

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    /**
     * Shown for every failed rule instead of the rule's default message.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getValue() {
        return getText().toString().trim();
    }

    /**
     * Shows the error with setError when invalid and clears it when valid. An empty email input is
     * invalid even when not required.
     */
    public boolean isValid() {
        final String value = getValue();
        String error = null;
        if (required && value.isEmpty()) {
            error = "This field is required";
        } else if (value.length() < minLength) {
            error = "Enter at least " + minLength + " characters";
        } else if (isEmailInput() && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            error = "Enter a valid email address";
        }

        if (error != null && errorMessage != null) {
            error = errorMessage;
        }
        setError(error);
        return error == null;
    }

    private boolean isEmailInput() {
        final int inputType = getInputType();
        return (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
