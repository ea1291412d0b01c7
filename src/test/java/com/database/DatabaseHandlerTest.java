package com.database;

import static org.junit.Assert.assertEquals;

import com.almelix.lovesms.TestSupport;
import com.entity.ShowDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    DatabaseHandler database;

    @Before
    public void open() throws Exception {
        database = TestSupport.database(RuntimeEnvironment.getApplication());
    }

    @Test
    public void randomMessageCanBeEveryIdOfTheTable() {
        Set<String> drawn = new TreeSet<>();
        for (int i = 0; i < 300; i++) {
            ArrayList<ShowDataEntity> message = database.getRandomSmsMessage(2);
            assertEquals(1, message.size());
            drawn.add(message.get(0).getId());
        }
        assertEquals("[1, 2, 3, 4]", drawn.toString());
    }
}
