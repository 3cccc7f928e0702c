/*
 * Works like MultiHashMap, but the map is backed by a TreeMap, so keys iterate in sorted order and
 * firstKey can be read from the decorated map. Each key's values sit in an ArrayList that get and
 * getAllValues index by position.
 */
package ObroZo.MultiMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.collections4.FactoryUtils;
import org.apache.commons.collections4.map.MultiValueMap;

public class MultiTreeMap<K,V> extends MultiValueMap implements Serializable
{
    private static final long serialVersionUID = 1L;

	public MultiTreeMap()
    {
        // The TreeMap keeps keys sorted, and the factory creates an ArrayList for each key's
        // values, which is what the ArrayList cast in get relies on.
        super(new TreeMap<K,Collection<V>>(), FactoryUtils.instantiateFactory(ArrayList.class));

    }

	public V get(Object key,int position)
    {
        // Unlike MultiHashMap.get there is no containsKey check, so the key must already be
        // present and its list long enough for position.
        @SuppressWarnings("unchecked")
		ArrayList<V> values= ((ArrayList<V>) super.getCollection(key));
    	
        return values.get(position);
        
        
    }

    public ArrayList<V> getAllValues(int position)
    {
        ArrayList<V> values=new ArrayList<V>();
        for(K k : this.keySet())
                values.add(this.get(k, position));

        return values;
    }


    public Set<K> keySet()
    {
        return super.keySet();
    }

    public TreeSet<K> keyTreeSet()
    {
        Set<K> set=super.keySet();
        // Returns the key set itself when it is a TreeSet, otherwise a sorted copy.
        if(set instanceof TreeSet)
            return (TreeSet<K>)set;
        else
            return new TreeSet<K>(super.keySet());
    }

    public void put(K key)
    {
        // Replaces any list already stored for key with an empty one.
        Collection<V> coll = (Collection<V>) this.createCollection(1);
        this.decorated().put(key, coll);
    }
    
    
    public K firstKey()
    {
        // The cast holds because the constructor decorates a TreeMap.
        @SuppressWarnings("unchecked")
		TreeMap<K, V> treemap=(TreeMap<K, V>)this.decorated();
        
        // TreeMap.firstKey throws NoSuchElementException when the map is empty.
        return treemap.firstKey();
    }

}
