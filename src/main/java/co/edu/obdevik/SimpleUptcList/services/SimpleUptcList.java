/*
 * Implements java.util.List as a singly linked chain of Node objects, with header on the first
 * node and footer on the last. Mutating methods keep footer on the final node, so add can append
 * without walking the chain, while size, get and indexed operations walk from header on every
 * call. Index checks let a null node reference throw NullPointerException and convert it to
 * IndexOutOfBoundsException. Both iterator classes hold only integer positions and read through
 * get, and the list iterator's remove, set and add go back through the list's own methods.
 */
package co.edu.obdevik.SimpleUptcList.services;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public class SimpleUptcList<T>  implements List<T>{
    /**
     * First node, or null when the list is empty; every method that empties the list sets footer
     * to null along with it.
     */
    private Node<T> header;
    private Node<T> footer;
    public SimpleUptcList(){
        this.header = null;
        this.footer = null;
    }

    /**
     * Returns the node at a zero-based index by calling getNext() index times from header; a
     * negative index goes through the same catch, so callers only see IndexOutOfBoundsException.
     * In a two-node list, index 1 returns the footer.
     */
    private Node<T>findNode(int index){
        try{
            if(index < 0){
                throw new NullPointerException();
            }
            Node<T> aux = this.header;
            // Walking past the last node leaves aux null, and the next getNext() throws, which the
            // catch turns into IndexOutOfBoundsException; index == size() leaves aux null and throws
            // the same way.
            for(int i = 0;i<index; i++){
                aux = aux.getNext();
            }
            if(aux == null){
                throw new NullPointerException();
            }
            return aux;
        } catch (NullPointerException e){
            throw new IndexOutOfBoundsException("Fuera del rango");
        }
    }

    /**
     * Scans the whole chain without stopping and overwrites result on each match, so with
     * duplicates the last matching node is returned; null when nothing matches.
     */
    private Node<T> findNode(Object element){
        Node<T> result = null;
        for( Node<T> aux = this.header; aux != null; aux = aux.getNext()){
            if(aux.getInfo().equals(element)){
                result = aux;
            }
        }
        return result;
    }

    @Override
    public boolean add(T element) {
        Node<T> tmp = new Node<>();
        tmp.setInfo(element);
        if(this.header == null){
            this.header = tmp;
            this.footer = this.header;
        }else{
            this.footer.setNext(tmp);
            this.footer = tmp;
        }
        return true;
    }
    /**
     * Drops the final node by walking to the node before it, because a node cannot reach its
     * predecessor, and makes that node footer. For [a, b, c], former moves from a to b, whose
     * successor c has no next, so b's link is cut and b becomes footer.
     */
    public void deleteLast(){
        // A single-node list (header == footer) is emptied here; an empty one stays empty.
        if (this.header == this.footer) {
            clear();
        }
        if (this.header != null) {
            Node<T> former = this.header;
            Node<T> last = null;
            // The loop relies on former staying put once its successor is cut, so getNext()
            // becomes null and the loop ends.
            while (former.getNext() != null) {
                last = former.getNext();
                if(last.getNext() == null){
                    former.setNext(null);
                    this.footer = former;
                } else{
                    former = last;
                } 
            }
        }
    }

    @Override
    public void add(int index, T element) {
        try {
            if(index < 0){
                throw new NullPointerException();
            }  
            if(index == 0){
                // Insertion at the front becomes the new header
                Node<T> first = new Node<>();
                first.setInfo(element);
                first.setNext(this.header);
                this.header = first;
                if(this.footer == null){
                    this.footer = first;
                }
                return;
            }
            // Stops on the predecessor of the target position: index 2 walks one step to the
            // second node, and the new node is spliced in after it.
            Node<T> aux = this.header;
            for(int i = 0; i < index - 1; i++){
                aux = aux.getNext();
            }
            Node<T> newElement = new Node<>();
            newElement.setInfo(element);
            newElement.setNext(aux.getNext());
            aux.setNext(newElement);
            // A null successor means the node went in after the old footer, which happens only
            // when index equals size().
            if(newElement.getNext() == null){
                this.footer = newElement;
            }
        } catch (NullPointerException e) {
           throw new IndexOutOfBoundsException("Fuera del rango");
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        for(T t : elements){
            add(t);
        }
        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        for(T t : elements){
            add(index++, t);
        }
        return !elements.isEmpty();
    }

    @Override
    public void clear() {
        this.header = null;
        this.footer = null;
    }

    @Override
    public boolean contains(Object object) {
        Node<T> aux = this.header;
        boolean isContains = false;
        while( aux != null){
            if(Objects.equals(aux.getInfo(), object)){
                isContains = true;
            }
            aux = aux.getNext();
        } 
        return isContains;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        for(Object object : collection){
            if(!contains(object)){
                return false;
            }
        }
        return true;
    }

    @Override
    public T get(int index) {
        try {
            if(index < 0){
                throw new NullPointerException();
            }
            Node<T> aux = this.header;
            for(int i = 0; i<index; i++){
                aux = aux.getNext();
            }
            return aux.getInfo();
            
        } catch (NullPointerException e) {
            throw new IndexOutOfBoundsException("Fuera del rango");
        }
    }

    /**
     * Returns the first node itself, so links changed through it change this list.
     */
    public Node<T> getHeader() {
        return header;
    }

    @Override
    public int indexOf(Object element) {
        Node<T> aux = this.header;
        int firstIndex = -1;
        int index = 0;
        while( aux != null){
            if(Objects.equals(aux.getInfo(), element)){
                firstIndex = index;
                return firstIndex;
            }
            aux = aux.getNext();
            index ++;
        } 
        return firstIndex;
    }

    @Override
    public boolean isEmpty() {
        if (this.header == null) {
            return true;
        }
        return false;
    }

    public Object next() {
        return null;
    }

    @Override
    public Iterator<T> iterator() {
        return new IteratorUptcList();
    }

    /**
     * Forward-only iterator that keeps a position instead of a node, so each next() calls get and
     * walks from header again. hasNext recomputes size() on every call, so items appended during
     * iteration are still reached.
     */
    private class IteratorUptcList implements Iterator<T>{
        int index;
        int lastElementReturn;
        public IteratorUptcList(){
            index = 0;
            lastElementReturn = -1;
        }
        @Override
        public boolean hasNext() {
            if(index < size()){
                return true;
            }
            return false;
        }

        @Override
        public T next() {
            int i = index;
            if(hasNext()){
                index = i + 1;
                lastElementReturn = i;
            }else{
                throw new NoSuchElementException();
            }
            return get(lastElementReturn);
        }
    }
    @Override
    public int lastIndexOf(Object element) {
        Node<T> aux = this.header;
        int lastIndex = -1;
        int index = 0;
        while( aux != null){
            if(Objects.equals(aux.getInfo(), element)){
                lastIndex = index;
            }
            aux = aux.getNext();
            index ++;
        } 
        return lastIndex;
    }

    @Override
    public ListIterator<T> listIterator() {
        return new MiListIterator();
    }

    /**
     * Bidirectional iterator over positions; like IteratorUptcList it reads through get, so each
     * step walks from header.
     */
    private class MiListIterator implements ListIterator<T>{
        // index is the cursor, the position of the item next() returns; lastElementReturn is the
        // position of the item last returned by next() or previous(), -1 after remove() or add().
        private int index;
        private int lastElementReturn;

        public MiListIterator(){
            this.index = 0;
            this.lastElementReturn = -1;
        }

        @Override
        public boolean hasNext() {
            if(index < size()){
                return true;
            }
            return false;
        }

        @Override
        public T next() {
            if(hasNext()){
                lastElementReturn = index;
                index ++;
            }else{
                throw new NoSuchElementException();
            }
            return get(lastElementReturn);
        }

        @Override
        public boolean hasPrevious() {
            if(index > 0){
                return true;
            }
            return false;
        }

        @Override
        public T previous() {
            // Moving back before reading makes next() then previous() return the same item: after
            // next() at cursor 0 the cursor is 1, and previous() sets it to 0 and returns item 0.
            if(hasPrevious()){
                index --;
                lastElementReturn = index;
            }else{
                throw new NoSuchElementException();
            }
            return get(index);
        }

        @Override
        public int nextIndex() {
            return index;
        }

        @Override
        public int previousIndex() {
            return index - 1;
        }

        /**
         * After previous() the removed item sat at the cursor, so the cursor stays put and now
         * points at the following item.
         */
        @Override
        public void remove() {
           // With lastElementReturn at -1, remove(int) asks findNode for -2, which throws
           // IndexOutOfBoundsException.
           SimpleUptcList.this.remove(lastElementReturn);
           // After next() the removed item stood before the cursor, which moves back with it.
           if(lastElementReturn < index){
               index --;
           }
           lastElementReturn = -1;
        }

        @Override
        public void set(T element) {
            // After remove() or add() the position is -1, and findNode rejects it with
            // IndexOutOfBoundsException.
            Node<T> aux = findNode(lastElementReturn);
            aux.setInfo(element);
        }

        @Override
        public void add(T element) {
            // Inserts at the cursor, before the item next() would return, then steps past it so
            // the next call to next() is unaffected and previous() returns the new item.
            SimpleUptcList.this.add(index, element);
            index ++;
            lastElementReturn = -1;
        }
    }

    @Override
    public void sort(Comparator<? super T> c) {
        List.super.sort(c);
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        if(index < 0 || index > size()){
            throw new IndexOutOfBoundsException("Fuera del rango");
        }
        MiListIterator iterator = new MiListIterator();
        iterator.index = index;
        return iterator;
    }

    @Override
    public boolean remove(Object element) {
        Node<T> aux = this.header;
        boolean isRemove = false;
        while( aux != null && !isRemove){
            if(Objects.equals(aux.getInfo(), element)){
               if(aux.getNext() == null){
                   // The last node has no successor to copy from
                   remove(indexOf(element));
               }else{
                   aux.setInfo(aux.getNext().getInfo());
                   if(aux.getNext() == this.footer){
                       this.footer = aux;
                   }
                   aux.setNext(aux.getNext().getNext());
               }
               isRemove = true;
            }
            aux = aux.getNext();
        } 
        return isRemove;
    }

    @Override
    public T remove(int index) {
        try {
            // An empty list makes header null here, and an index equal to size() makes nodeRemove
            // null below; either NullPointerException becomes IndexOutOfBoundsException.
            if(index == 0){
                Node<T> aux = this.header;
                this.header = this.header.getNext();
                if(this.header == null){
                    this.footer = null;
                }
                return aux.getInfo();
            }else{
                // Finds the predecessor of the node to remove.
                Node<T> aux = findNode(index - 1);
                Node<T> nodeRemove = aux.getNext();
                aux.setNext(nodeRemove.getNext()); 
                if(nodeRemove == this.footer){
                    this.footer = aux;
                }
                return nodeRemove.getInfo();  
            }     
        } catch (NullPointerException e) {
            throw new IndexOutOfBoundsException("Fuera del rango");
        }
    }

    @Override
    public boolean removeAll(Collection<?> collect) {
        boolean isRemove = false;
        for(Object object : collect){
            while(remove(object)){
                isRemove = true;
            }
        }
        return isRemove;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean isRemove = false;
        for(Object object : toArray()){
            if(!collection.contains(object)){
                remove(object);
                isRemove = true;
            }
        }
        return isRemove;
    }

    @Override
    public T set(int index, T element) {
        Node<T> aux = findNode(index);
        T elementRemove = aux.getInfo();
        aux.setInfo(element);
        return elementRemove;
    }

    @Override
    public int size() {
        Node<T> aux = this.header;
        int count = 0;
        while( aux != null){            
            aux = aux.getNext();
            count++;
        }
        return count;
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        if(fromIndex < 0 || toIndex > size() || fromIndex > toIndex){
            throw new IndexOutOfBoundsException("Fuera del rango");
        }
        SimpleUptcList<T> list = new SimpleUptcList<>();
        for(int i = fromIndex; i < toIndex; i++){
            list.add(get(i));
        }
        return list;
    }

    @Override
    public Object[] toArray() {
        Node<T> aux = this.header;
        Object [] count = new Object[size()];
        int index = 0;
        while( aux != null){           
            count[index] = aux.getInfo();
            aux = aux.getNext();
            index ++;
        }
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        Object[] elements = toArray();
        if(array.length < elements.length){
            return (T[]) Arrays.copyOf(elements, elements.length, array.getClass());
        }
        System.arraycopy(elements, 0, array, 0, elements.length);
        if(array.length > elements.length){
            array[elements.length] = null;
        }
        return array;
    }
}
