package co.edu.obdevik.SimpleUptcList.services;

/**
 * One node of SimpleUptcList: the item it holds and the next node, null after the last one.
 */
public class Node<T> {
    private T info;
    /**
     * Only a forward link: there is no pointer back to the previous node.
     */
    private Node<T> next;

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    public Node<T> getNext() {
        return next;
    }

    public void setNext(Node<T> next) {
        this.next = next;
    }
}
