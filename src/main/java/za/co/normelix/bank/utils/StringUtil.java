/*
 * Capitalizes the first letter of each space-separated word in a string.
 */
package za.co.normelix.bank.utils;

public class StringUtil {

    public static String capitalizeWord(String toCapitalize) {
        StringBuffer capitalizedWord = new StringBuffer();
        char prev = ' ';
        // A character is upper-cased when the one before it was a space, with prev starting as a
        // space, so "hello  world " becomes "Hello  World" after the final trim; inner spacing is
        // kept, and null input throws.
        for (int i = 0; i < toCapitalize.length(); i++) {
            if (prev == ' ' && toCapitalize.charAt(i) != ' ') {
                capitalizedWord.append(Character.toUpperCase(toCapitalize.charAt(i)));
            } else {
                capitalizedWord.append(toCapitalize.charAt(i));
            }
            prev = toCapitalize.charAt(i);
        }
        return capitalizedWord.toString().trim();
    }

}
