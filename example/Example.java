/*
 * Builds a small string list, inserts fig at index 1, removes plum by value, sorts it
 * alphabetically, then prints apple, fig, pear and size: 3.
 */
import co.edu.obdevik.SimpleUptcList.services.SimpleUptcList;

public class Example {
    public static void main(String[] args) {
        SimpleUptcList<String> list = new SimpleUptcList<>();
        list.add("pear");
        list.add("apple");
        list.add("plum");
        list.add(1, "fig");
        list.remove("plum");
        list.sort(String::compareTo);
        for (String item : list) {
            System.out.println(item);
        }
        System.out.println("size: " + list.size());
    }
}
