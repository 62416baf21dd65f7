/*
 * Holds seven fixed question sets for the local quizzes, each built by its own method. Every call
 * creates and fills a new ArrayList of five QuizData, so a caller can shuffle or trim its list
 * without changing what the next call returns. Each QuizData takes the question, then four
 * options, then the text of the right option. That last text matches one of the four exactly.
 */
package com.velmetia.sasthracheppuapp.Models;

import java.util.ArrayList;

/**
 * The question sets of the local quizzes, one method a set.
 */
public class AllQuizObjClass {

    /**
     * Space set. The right answers sit in ans2, ans3, ans2, ans4 and ans3.
     */
    public ArrayList<QuizData> getSpaceQuiz(){
        ArrayList<QuizData> list=new ArrayList<>();
        // Arguments in order: question, ans1 to ans4, correct. correct repeats the right option's
        // text, so editing an option's wording means editing correct as well, or no option will
        // equal it.
        list.add(new QuizData("Who was the first human to travel into space?","Neil Armstrong","Yuri Gagarin","Alan Shepard","Rakesh Sharma","Yuri Gagarin"));
        list.add(new QuizData("Who was the first Indian to travel into space?","Kalpana Chawla","Sunita Williams","Rakesh Sharma","Vikram Sarabhai","Rakesh Sharma"));
        list.add(new QuizData("What was the name of the first artificial satellite, launched in 1957?","Explorer 1","Sputnik 1","Vostok 1","Aryabhata","Sputnik 1"));
        list.add(new QuizData("What was the name of India's first satellite?","Rohini","Bhaskara","INSAT-1A","Aryabhata","Aryabhata"));
        // A set's size is simply the number of add calls; a sixth add here would make this list
        // hold six questions with no other change needed in this class.
        list.add(new QuizData("Which is the largest planet in the Solar System?","Saturn","Neptune","Jupiter","Earth","Jupiter"));
        return list;
    }

    /**
     * Moon Day set. The right answers sit in ans1, ans2, ans3, ans4 and ans1.
     */
    public ArrayList<QuizData> getMoonDay(){
        ArrayList<QuizData> list=new ArrayList<>();
        list.add(new QuizData("Who was the first person to walk on the Moon?","Neil Armstrong","Buzz Aldrin","Yuri Gagarin","Michael Collins","Neil Armstrong"));
        // Numeric options are Strings too, so "1969" matches correct as text, not as a number.
        list.add(new QuizData("In which year did Apollo 11 land on the Moon?","1965","1969","1972","1975","1969"));
        list.add(new QuizData("What was the name of the Apollo 11 lunar module?","Vostok","Sputnik","Eagle","Discovery","Eagle"));
        list.add(new QuizData("Which space agency launched Chandrayaan-1?","NASA","ESA","Roscosmos","ISRO","ISRO"));
        list.add(new QuizData("On which date is Moon Day observed?","20 July","15 August","14 November","1 November","20 July"));
        return list;
    }

    /**
     * Independence Day set. The right answers sit in ans2, ans3, ans4, ans1 and ans2.
     */
    public ArrayList<QuizData> getIndependencequiz(){
        ArrayList<QuizData> list=new ArrayList<>();
        list.add(new QuizData("On which date did India become independent?","26 January 1950","15 August 1947","2 October 1947","14 November 1947","15 August 1947"));
        list.add(new QuizData("Who was the first Prime Minister of independent India?","Sardar Vallabhbhai Patel","Rajendra Prasad","Jawaharlal Nehru","B. R. Ambedkar","Jawaharlal Nehru"));
        list.add(new QuizData("Who was the last Viceroy of British India?","Lord Curzon","Lord Dalhousie","Lord Irwin","Lord Mountbatten","Lord Mountbatten"));
        list.add(new QuizData("Where does the Prime Minister hoist the national flag on Independence Day?","Red Fort, Delhi","India Gate, Delhi","Gateway of India, Mumbai","Qutub Minar, Delhi","Red Fort, Delhi"));
        list.add(new QuizData("Who wrote India's national anthem Jana Gana Mana?","Bankim Chandra Chatterjee","Rabindranath Tagore","Sarojini Naidu","Muhammad Iqbal","Rabindranath Tagore"));
        return list;
    }

    /**
     * Gandhi set. The right answers sit in ans3, ans4, ans1, ans2 and ans3.
     */
    public ArrayList<QuizData> getGandhiquiz(){
        ArrayList<QuizData> list=new ArrayList<>();
        // Dates are plain text, so correct must copy the option's exact spacing and order, as "2
        // October 1869" does.
        list.add(new QuizData("When was Mahatma Gandhi born?","14 November 1889","26 January 1880","2 October 1869","15 August 1872","2 October 1869"));
        list.add(new QuizData("In which country did Gandhi work for about twenty years against racial discrimination?","England","Kenya","Burma","South Africa","South Africa"));
        list.add(new QuizData("The Dandi March of 1930 was a protest against the tax on which item?","Salt","Tea","Cotton","Sugar","Salt"));
        list.add(new QuizData("What is the title of Gandhi's autobiography?","The Discovery of India","The Story of My Experiments with Truth","Wings of Fire","Long Walk to Freedom","The Story of My Experiments with Truth"));
        list.add(new QuizData("Gandhi's birthday, 2 October, is observed worldwide as which day?","World Environment Day","International Yoga Day","International Day of Non-Violence","World Health Day","International Day of Non-Violence"));
        return list;
    }

    /**
     * Basheer set. The right answers sit in ans4, ans1, ans2, ans3 and ans4.
     */
    public ArrayList<QuizData> getBasheerQuiz(){
        ArrayList<QuizData> list=new ArrayList<>();
        list.add(new QuizData("Vaikom Muhammad Basheer is fondly known by which title?","Kerala Kalidasan","Kerala Vyasan","Kerala Scott","Beypore Sultan","Beypore Sultan"));
        list.add(new QuizData("Which of these is a work by Basheer?","Pathummayude Aadu","Chemmeen","Khasakkinte Itihasam","Randidangazhi","Pathummayude Aadu"));
        list.add(new QuizData("In which year was Basheer born?","1890","1908","1935","1950","1908"));
        list.add(new QuizData("Majeed and Suhra are the main characters of which Basheer novel?","Chemmeen","Odayil Ninnu","Balyakalasakhi","Naalukettu","Balyakalasakhi"));
        list.add(new QuizData("Vaikom, the place in Basheer's name, is in which district?","Kozhikode","Thrissur","Kannur","Kottayam","Kottayam"));
        return list;
    }

    /**
     * Kerala set. The right answers sit in ans1, ans2, ans3, ans4 and ans1.
     */
    public ArrayList<QuizData> getKeralaQuiz(){
        ArrayList<QuizData> list=new ArrayList<>();
        list.add(new QuizData("On which date was the state of Kerala formed?","1 November 1956","15 August 1947","26 January 1950","1 May 1960","1 November 1956"));
        list.add(new QuizData("What is the capital of Kerala?","Kochi","Thiruvananthapuram","Kozhikode","Thrissur","Thiruvananthapuram"));
        list.add(new QuizData("How many districts does Kerala have today?","10","12","14","16","14"));
        // Spaces inside initials count: correct equals ans4 here only because "E. M. S.
        // Namboodiripad" is spelled with identical spacing in both places.
        list.add(new QuizData("Who was the first Chief Minister of Kerala?","K. Karunakaran","C. Achutha Menon","A. K. Antony","E. M. S. Namboodiripad","E. M. S. Namboodiripad"));
        list.add(new QuizData("Kerala was formed by joining Travancore, Cochin and which region?","Malabar","Coorg","Hyderabad","Goa","Malabar"));
        return list;
    }

    /**
     * Nehru set. The right answers sit in ans2, ans3, ans4, ans1 and ans2.
     */
    public ArrayList<QuizData> getNehruQuiz(){
        ArrayList<QuizData> list=new ArrayList<>();
        list.add(new QuizData("On which date is Children's Day celebrated in India?","5 September","14 November","2 October","1 November","14 November"));
        list.add(new QuizData("What did children affectionately call Jawaharlal Nehru?","Bapu","Netaji","Chacha Nehru","Lokmanya","Chacha Nehru"));
        list.add(new QuizData("In which year was Jawaharlal Nehru born?","1869","1875","1901","1889","1889"));
        list.add(new QuizData("Which book did Nehru write in Ahmednagar Fort prison?","The Discovery of India","Wings of Fire","Gitanjali","Hind Swaraj","The Discovery of India"));
        list.add(new QuizData("Who was the daughter of Nehru who later became Prime Minister of India?","Sarojini Naidu","Indira Gandhi","Vijaya Lakshmi Pandit","Sucheta Kriplani","Indira Gandhi"));
        return list;
    }
}
